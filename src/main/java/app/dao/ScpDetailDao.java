/*
 * Contract for storing a ScpDetail and observing the one stored for a given link.
 */
package app.dao;

import app.prilatec.temp.model.user.ScpDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ScpDetailDao {
    Object insert(ScpDetail scpDetail, Continuation<? super Unit> continuation);

    Flow<ScpDetail> observeByLink(String link);
}
