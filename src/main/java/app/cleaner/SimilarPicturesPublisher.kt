/*
 * Stores the similar-picture groups in SideSheetHelpers.items, copies each group into a list of
 * sets, sets isScanning true only when groups exist, returns scanState to IdleState and publishes
 * status.
 */
package app.cleaner

import app.continuation2.DuplicateFinder
import app.ui.SideSheetHelpers
import cleaner.IdleState
import java.util.ArrayList

suspend fun similarPicturesPublisher(
    clean: ScanProgressViewModel,
    duplicateFinder: DuplicateFinder
) {
    System.currentTimeMillis()
    clean.endTime
    val llist = duplicateFinder.groups.similarPictures
    SideSheetHelpers.items =llist
    llist.size
    val list = ArrayList<Set<*>>(llist.size)
    val iterator = llist.iterator()
    while (iterator.hasNext()) {
        list.add(iterator.next() as Set<*>)
    }
            list.toString()
        clean.isScanning.setValue(!llist.isEmpty())
        clean.scanState.setValue(IdleState)
        ScanProgressViewModel.publishStatus(clean)
}
