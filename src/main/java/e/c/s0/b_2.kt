/*
 * Empty singleton object with no state or members.
 */
package e.c.s0

object b_2
