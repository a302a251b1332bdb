/*
 * Declares the Room calls for table-of-contents items: a Flow over a range chosen by type and two
 * indices, suspending bulk and single inserts, and a lookup by link, either once or as a Flow.
 */
package app.dao;

import app.prilatec.temp.model.user.TocItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface TocDao {

    Flow<List<TocItem>> observeRange(int scpType, int startIndex, int endIndex);


    Object insertAll(List<TocItem> items,
                            Continuation<? super Unit> $completion);

    Object insert(TocItem item,
                     Continuation<? super Unit> $completion);

    Object getByLink(String link,
                                Continuation<? super TocItem> $completion);

    Flow<TocItem> observeByLink(String link);
}
