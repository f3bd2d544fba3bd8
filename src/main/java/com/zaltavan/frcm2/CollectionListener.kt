/*
 * Mirrors one of three Firestore app collections, selected by kind, into a local table, with the
 * image for each entry fetched from Firebase Storage. On each snapshot without an error, the
 * matching table is emptied, and each document's pack, name, image and order fields are read as
 * strings. An image download is then started under apps/<image>.png, and a row inserter gets the
 * fields through its success listener. First.bindApps is called once the loop has started every
 * download.
 */
package com.zaltavan.frcm2

import android.util.Log

import app.eldator.ui.AppsLevelRowInserter
import app.eldator.ui.AppsPlusRowInserter
import app.eldator.ui.AppsRowInserter

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

// Listens to one apps collection (kind 0, 1 or 2), refreshes its local table and rebinds the app views
class CollectionListener(private val kind: Int, private val first: First) : EventListener<QuerySnapshot> {

    /**
     * On an error the table is not cleared, so rows from the last good snapshot stay in place. The
     * snapshot!! calls rely on Firestore passing a non-null snapshot whenever e is null.
     */
    override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (kind == 0) {
            if (e == null) {
                // Emptying the table before the loop means it ends up holding only documents from
                // this snapshot. A document removed remotely therefore disappears on the next
                // event.
                First.getDatabase(first).writableDatabase.delete("tb_apps ", null, null)
                // Counts documents in snapshot order and is passed only to AppsRowInserter; for
                // example, the third document gets 2.
                var i = 0
                for (document in snapshot!!) {
                    // On a nullable value, toString returns "null" for a missing field rather than
                    // throwing.
                    val pack = document.data["pack"].toString()
                    val name = document.data["name"].toString()
                    var image = document.data["image"].toString()
                    val order = document.data["order"].toString()

                    val storageRef = first.storage.getReference()
                    // Only kind 0 swaps the placeholder "%" for a fixed image name before building
                    // the storage path.
                    if (image == "%") image = "sciencecours"
                    val pathReference = storageRef.child("apps/$image.png")
                    val ONE_MEGABYTE: Long = 1024 * 1024
                    // getBytes fails for files over 1024 * 1024 = 1,048,576 bytes. Only a success
                    // listener is attached, so an oversized or missing image inserts no row for
                    // that document.
                    pathReference.getBytes(ONE_MEGABYTE)
                        .addOnSuccessListener(AppsRowInserter(
                            first,pack,name,image,order,i))

                    i++
                }
                // Runs right after the downloads are started, not after they finish.
                first.bindApps()
            } else {
                Log.w("jdoeFirst", "Listen failed.", e)
            }
        } else if (kind == 1) {
            if (e == null) {
                // Same flow as kind 0 but for tb_apps_plus; no index is counted and "%" is not
                // replaced.
                First.getDatabase(first).writableDatabase.delete("tb_apps_plus ", null, null)
                for (document in snapshot!!) {
                    val pack = document.data["pack"].toString()
                    val name = document.data["name"].toString()
                    val image = document.data["image"].toString()
                    val order = document.data["order"].toString()

                    val storageRef = first.storage.getReference()
                    val pathReference = storageRef.child("apps/$image.png")
                    val ONE_MEGABYTE: Long = 1024 * 1024
                    pathReference.getBytes(ONE_MEGABYTE)
                        .addOnSuccessListener(AppsPlusRowInserter(
                            first,pack,name,image,order))
                }
                first.bindApps()
            } else {
                Log.w("jdoeFirst", "Listen failed.", e)
            }
        } else if (kind == 2) {
            if (e == null) {
                // Same flow as kind 1 but for tb_apps_level with AppsLevelRowInserter.
                First.getDatabase(first).writableDatabase.delete("tb_apps_level ", null, null)
                for (document in snapshot!!) {
                    val pack = document.data["pack"].toString()
                    val name = document.data["name"].toString()
                    val image = document.data["image"].toString()
                    val order = document.data["order"].toString()

                    val storageRef = first.storage.getReference()
                    val pathReference = storageRef.child("apps/$image.png")
                    val ONE_MEGABYTE: Long = 1024 * 1024
                    pathReference.getBytes(ONE_MEGABYTE)
                        .addOnSuccessListener(AppsLevelRowInserter(
                            first,pack,name,image,order))
                }
                first.bindApps()
            } else {
                Log.w("jdoeFirst", "Listen failed.", e)
            }
        }
    }
}
