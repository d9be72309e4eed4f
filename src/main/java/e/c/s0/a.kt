/*
 * Lets += on the imported e.c.i0.b_2 pass a c_2 to its b method.
 */
package e.c.s0

import e.c.i0.b_2
import e.c.i0.c_2

operator fun b_2.plusAssign(disposable: c_2) {
    this.b(disposable)
}
