package app.prilatec.temp.ui.view.home

import androidx.lifecycle.ViewModel

/** The home page's view model; it holds nothing yet. */
class HomePageViewModel : ViewModel()
