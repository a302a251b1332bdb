/*
 * Declares storage access for reading history: an observable list of all records, plus
 * Continuation-based suspend calls that insert one record or delete records by a single link or by
 * a list of links.
 */
package app.dao;

import app.prilatec.temp.model.user.ReadHistory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ReadHistoryDao {

    //** 查出浏览记录 */
    Flow<List<ReadHistory>> getAllHistory();

    //** 插入数据 */
    Object insertHistory(ReadHistory readHistory, Continuation<? super Unit> continuation);

    //** 删除历史记录 */
    Object deleteHistoryByLink(String link, Continuation<? super Unit> continuation);

    //** 批量删除 */
    Object deleteHistoryByLinks(List<String> links, Continuation<? super Unit> continuation);
}
