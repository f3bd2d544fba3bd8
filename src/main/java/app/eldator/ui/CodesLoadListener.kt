/*
 * Handles a finished QuerySnapshot query. On success, each document's code fields are split into
 * App.courseCodes, each entry is saved through First.getDatabase(first).saveCode under its index,
 * and first.coursesLoaded is set. On failure, only First.showInfo is called.
 */
package app.eldator.ui

import com.zaltavan.frcm2.App
import com.zaltavan.frcm2.First
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

internal class CodesLoadListener(val first: First) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            for (document in task.result!!){
                // Join the five code fields, then store each code under its index
                val code :String = document.data["code01"].toString()+";"+document.data["code02"].toString()+";"+document.data["code03"].toString()+";"+document.data["code04"].toString()+";"+document.data["code05"].toString()
                // If no field contains ';', "a;b;c;d;e" splits into five entries at indices 0 to
                // 4. A missing field is joined as the text "null".
                App.courseCodes = code.split(";").toTypedArray()
                // Each document overwrites App.courseCodes, so the last document's codes win.
                for (i in App.courseCodes.indices) {
                    First.getDatabase(first).saveCode(i, App.courseCodes[i])
                }
                // An empty result never enters this loop, so coursesLoaded keeps whatever value it
                // had.
                first.coursesLoaded = true
            }
        } else {
            First.showInfo(first,"Error getting documents.")
        }
    }
}
