package category

import app.prilatec.temp.model.user.ReadLater
import app.prilatec.temp.model.user.TocItem
import com.google.android.material.bottomsheet.a_2
import app.databinding.IconPairBinding
import extensions.singleClick

private suspend fun ReadLaterSheetCoroutine(
    sheetView: IconPairBinding,
    item: ScpListItemViewModel,
    scp: TocItem,
    binding: a_2
) {
    sheetView.ivAddReadIcon.singleClick {
        // the read icon has no action
    }
    // Saves the entry for later, then closes the sheet; dismiss is reached only after insert
    // returns.
    sheetView.ivAddLaterIcon.singleClick {
        item.laterDao?.insert(
            ReadLater(
                link = scp.link,
                title = scp.title,
            )
        )
        binding.dismiss()
    }
}
