/*
 * Declares a suspend insert of a UiEntry and a Flow that looks up one entry by key.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface UiDao {
    Object insert(UiEntry entry, Continuation<? super Unit> $completion);

    Flow<UiEntry> findByKey(String key);
}
