/*
 * Turns a HomeData into the flat list of binding items shown by the home fragment and submits it.
 * invokeSuspend first builds one section per home card, then prepends a fixed block of a series
 * title, a horizontal row of top entries and a divider, and hands the whole list to setDataAsync
 * with the fragment's lifecycle scope. It reads the fragment's userInfoDatabase, loading flag and
 * items adapter, so it must run after injection. invoke and create build a new copy with the same
 * data and fragment.
 */
package home;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.prilatec.scp.R;
import app.prilatec.temp.data.local.databases.UserInfoDatabase;
import app.prilatec.temp.model.user.CollectionListItem;
import app.prilatec.temp.model.user.HomeCard;
import app.prilatec.temp.model.user.HomeData;
import app.prilatec.temp.model.user.TocItem;
import app.prilatec.temp.model.user.TopEntity;

import kotlin.jvm.internal.Intrinsics;

import click.EntityClickListener;

import collection.CollectionAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import kotlin.ResultKt;

import androidx.lifecycle.LifecycleOwnerKt;


import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.UiUtilsKt;

import category.ScpListItemViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the home list items from the home data and submits them to the fragment's item list.
 */
@DebugMetadata(c = "app.prilatec.temp.ui.view.home.HomeFragment$bindData$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class BindDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeData homeData;
    public final HomeFragment fragment;

    public BindDataLambda(HomeData homeData, HomeFragment fragment, Continuation<? super BindDataLambda> completion) {
        super(2, (Continuation) completion);
        this.homeData = homeData;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BindDataLambda(homeData, fragment, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The body never suspends, so the list is built and submitted before invoke returns; the
        // scope argument is not used.
        new BindDataLambda(homeData, fragment, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object step) {
        ResultKt.throwOnFailure(step);
        Iterable home = homeData.getHome();
        // Capacity hint: the card count, or 10 when home is not a Collection.
        ArrayList sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(home, 10));

        for (HomeCard card : (Iterable<HomeCard>) home) {
            ArrayList section = new ArrayList<>();
            // The header takes the card's title and its link.
            QuestionItem header = new QuestionItem(card.getTitle(), card.getLink());
            Iterable scps = card.getScps();
            ArrayList describeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scps, 10));

            for (TocItem item : (Iterable<TocItem>) scps) {
                UserInfoDatabase database = fragment.userInfoDatabase;
                // An uninjected database throws UninitializedPropertyAccessException instead of
                // passing null into the view model.
                if (database == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userInfoDatabase");
                    throw null;
                }
                // Each entry gets its own view model, all sharing the fragment's loading flag and
                // database.
                ScpListItemViewModel viewModel = new ScpListItemViewModel(item, fragment.loading, database);
                describeItems.add(new ScpDescribeItem(fragment, viewModel));
            }

            ArrayList itemWithDividers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(describeItems, 10));
            Iterator iterator = describeItems.iterator();
            // Each SCP item is followed by a section divider.
            while (iterator.hasNext()) {
                // The pairs are flattened below, so the divider follows every item, including the
                // last one.
                itemWithDividers.add(ArraysKt.asList(new AbstractBindingItem[]{(ScpDescribeItem) iterator.next(), Dividers.sectionDivider}));
            }

            // Example: a card with three entries yields the header, three item and divider pairs,
            // then defaultDivider, eight items in all.
            section.add(header);
            section.addAll(CollectionsKt.flatten(itemWithDividers));
            section.add(Dividers.defaultDivider);
            sections.add(section);
        }

        // Sections are concatenated in card order; an empty home gives an empty list, leaving only
        // the fixed block below.
        List homeItems = CollectionsKt.flatten(sections);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
        ItemAdapter itemList = fragment.items;
        ArrayList models = new ArrayList<>();
        Iterable homeTop = homeData.getHomeTop();
        Context context = fragment.requireContext();
        // A horizontal row, not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        CollectionAdapter collectionAdapter = new CollectionAdapter<>(R.layout.layout_collection_list_item);
        RecyclerViewItem recyclerItem = new RecyclerViewItem(manager, collectionAdapter);
        List topItems;
        // A missing homeTop leaves the horizontal row empty instead of failing.
        if (homeTop == null) {
            topItems = null;
        } else {
            topItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(homeTop, 10));
            for (TopEntity entity : (Iterable<TopEntity>) homeTop) {
                CollectionListItem item = new CollectionListItem(entity.getTitle(), entity.getImage(), entity.getLink());
                // Each top item gets a listener bound to its own entity.
                item.setOnClickListener(new EntityClickListener(entity));
                topItems.add(item);
            }
        }
        collectionAdapter.setItems(topItems == null ? CollectionsKt.emptyList() : topItems);
        AbstractBindingItem[] headerItems = new AbstractBindingItem[3];
        String seriesTitle = fragment.getString(R.string.home_scp_series);
        Intrinsics.checkNotNullExpressionValue(seriesTitle, "getString(R.string.home_scp_series)");
        // The series title gets an empty link, unlike the card headers.
        headerItems[0] = new QuestionItem(seriesTitle, "");
        headerItems[1] = recyclerItem;
        headerItems[2] = Dividers.defaultDivider;
        // Fixed block first, then the card sections; for example two cards of three entries each
        // give 3 + 8 + 8 = 19 models.
        models.addAll(ArraysKt.asList(headerItems));
        models.addAll(homeItems);
        // The adapter, the fragment's lifecycle scope and the finished models are handed over
        // together.
        UiUtilsKt.setDataAsync(itemList, lifecycleScope, models);
        return Unit.INSTANCE;
    }
}
