package app.eldator.ui

import com.zaltavan.frcm2.App
import com.zaltavan.frcm2.First
import e.c.b.a.j.e_2
import e.c.b.a.j.i
import e.c.d.r.s

internal class CodesLoadListener(val first: First) : e_2<s> {
    override fun a(task: i<s>) {
        if (task.o()) {
            for (document in task.l()!!){
                // Join the five code fields, then store each code under its slot index
                val code :String = document.d()["code01"].toString()+";"+document.d()["code02"].toString()+";"+document.d()["code03"].toString()+";"+document.d()["code04"].toString()+";"+document.d()["code05"].toString()
                App.slots = code.split(";").toTypedArray()
                // Each document overwrites App.slots, so the last document's codes win.
                for (i in App.slots.indices) {
                    First.getDatabase(first).saveCode(i, App.slots[i])
                }
                first.coursesLoaded = true
            }
        } else {
            First.showInfo(first,"Error getting documents.")
        }
    }
}
