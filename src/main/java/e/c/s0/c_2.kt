/*
 * Empty singleton object declaring no state or members.
 */
package e.c.s0

object c_2
