/*
 * Empty singleton object without any state or members.
 */
package e.c.s0

object d_2
