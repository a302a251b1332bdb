package app.prilatec.temp.ui.view.later

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskListBinding

/** The list shell's list under the name these screens read it by. */
internal val TaskListBinding.list: RecyclerView
    get() = recyclerView
