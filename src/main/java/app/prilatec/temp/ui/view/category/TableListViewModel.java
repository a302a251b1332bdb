/*
 * View model that holds the API service and UiDao handed to its constructor, for use by the table
 * list screen.
 */
package app.prilatec.temp.ui.view.category;

import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.dao.UiDao;

public final class TableListViewModel extends ViewModel {
    public final UiDao uiDao;
    public final ApiService service;

    public TableListViewModel(ApiService service,UiDao uiDao){
        this.uiDao = uiDao;
        this.service = service;
    }
}
