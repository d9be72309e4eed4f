/*
 * Declares an interface with no members; RecordsRepository receives an instance of it through its
 * constructor.
 */
package com.cyrirel.sleep.records

interface HistogramParser {

}
