package com.cyrirel.sleep.api

sealed class Problem(val code: Int) {
    object Problem1 : Problem(1)
    object Problem2 : Problem(2)
    object Problem3 : Problem(3)
    object Problem4 : Problem(4)
    object Problem5 : Problem(5)
    object Problem6 : Problem(6)
    object Problem7 : Problem(7)
    object Problem8 : Problem(8)
    object Problem9 : Problem(9)
    object Problem10 : Problem(10)
    object Problem11 : Problem(11)
    object Problem12 : Problem(12)
    object Problem13 : Problem(13)
    object Problem14 : Problem(14)
    object Problem15 : Problem(15)
    object Problem16 : Problem(16)
    object Problem17 : Problem(17)

    companion object ProblemLookup {

        fun findByCode(code: Int): Problem = getAll().first { problem ->
            problem.code == code
        }

        fun getAll() = listOf(
                Problem1, Problem2, Problem3, Problem4, Problem5, Problem6, Problem7, Problem8, Problem9, Problem10, Problem11,
                Problem12, Problem13, Problem15, Problem14, Problem16, Problem17
        )
    }
}
