package app.prilatec.temp.ui.view.later

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskListBinding
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** The list shell's views and items under the names these screens read them by. */
internal val TaskListBinding.list: RecyclerView
    get() = recyclerView

internal val <Item : GenericItem> ItemAdapter<Item>.items: MutableList<Item>
    get() = adapterItems
