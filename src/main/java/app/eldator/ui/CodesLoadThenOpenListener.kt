package app.eldator.ui

import android.content.Intent
import com.zaltavan.frcm2.App
import com.zaltavan.frcm2.First
import e.c.b.a.j.e_2
import e.c.b.a.j.i
import e.c.d.r.s

internal class CodesLoadThenOpenListener(val first: First, val targetActivity: Class<*>, val extraValue:Int) : e_2<s> {
    override fun a(task: i<s>) {
        if (task.o()) {
            for (document in task.l()!!){
                // Join the five code fields, then store each code under its slot index
                val code :String = document.d()["code01"].toString()+";"+document.d()["code02"].toString()+";"+document.d()["code03"].toString()+";"+document.d()["code04"].toString()+";"+document.d()["code05"].toString()
                App.slots = code.split(";").toTypedArray()
                for (i in App.slots.indices) {
                    First.getDatabase(first).saveCode(i, App.slots[i])
                }
                first.coursesLoaded = true
            }
            // Runs once, after the codes are saved and before the target activity opens.
            if (first.coursesLoaded) {
                first.listenForApps()
                val intent = Intent(first,targetActivity)
                // Zero or negative values send no extra.
                if (extraValue>0) intent.putExtra("br",extraValue)
                first.startActivity(intent)
            }
        } else {
            First.showInfo(first,"Error getting documents.")
        }
    }
}
