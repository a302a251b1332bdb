/*
 * Sets the bottom sheet's two icon handlers. The read icon does nothing, and the later icon saves
 * the item to read later and closes the sheet.
 */
package category

import app.prilatec.temp.model.user.ReadLater
import app.prilatec.temp.model.user.TocItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.IconPairBinding
import extensions.singleClick

suspend fun ReadLaterSheetCoroutine(
    sheetBinding: IconPairBinding,
    viewModel: ScpListItemViewModel,
    scp: TocItem,
    dialog: BottomSheetDialog
) {
    sheetBinding.ivAddReadIcon.singleClick {
        // the read icon has no action
    }
    sheetBinding.ivAddLaterIcon.singleClick {
        viewModel.laterDao?.insert(
            ReadLater(
                link = scp.link,
                title = scp.title,
            )
        )
        // The sheet closes only after the insert call returns.
        dialog.dismiss()
    }
}
