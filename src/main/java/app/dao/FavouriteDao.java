/*
 * Declares the data access contract for favourites and the collection boxes that group them.
 * Methods taking a Continuation are Kotlin suspend calls that write or read once. Methods
 * returning Flow re-emit their query result whenever the favourites or collection_box table
 * changes.
 */
package app.dao;

import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.model.user.Favourite;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface FavouriteDao {
  Object insertFavourite(Favourite favourite, Continuation<? super Unit> continuation);

  Flow<List<Favourite>> getFavouritesInBox(int boxId);

  Object insertBox(CollectionBox box, Continuation<? super Unit> continuation);

  Flow<List<CollectionBox>> getAllBoxes();

  Flow<Integer> countFavouritesInBox(int boxId);

  Object getFavouriteByLinkOnce(String link, Continuation<? super Favourite> continuation);

  Flow<Favourite> observeFavouriteByLink(String link);

  Object deleteFavourite(String link, Continuation<? super Unit> continuation);

  Object deleteBox(int id, Continuation<? super Unit> continuation);

  Object deleteFavouritesByBox(int boxId, Continuation<? super Unit> continuation);

  Object getAllBoxesOnce(Continuation<? super List<CollectionBox>> continuation);
}
