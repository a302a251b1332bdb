/*
 * Declares the read-later store's calls as Java sees them: methods that take a Continuation are
 * Kotlin suspend functions returning their result or a suspension marker, while observeAll and
 * observeByLink return Flows that keep emitting.
 */
package app.dao;

import app.prilatec.temp.model.user.ReadLater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ReadLaterDao {
    public Object insertAll(List<ReadLater> items,
            Continuation<? super Unit> $completion);

    public Object insert(ReadLater item,
                            Continuation<? super Unit> $completion);

    public Object deleteByLinks(List<String> links,
            Continuation<? super Unit> $completion);
    public Flow<List<ReadLater>> observeAll();

    /**
     * Completes with null when no row has this link.
     */
    public Object getByLink(String link,
            Continuation<? super ReadLater> $completion);
    public Flow<ReadLater> observeByLink(String link);

    public Object deleteByLink(String link,
                                Continuation<? super Unit> $completion);
}
