package app.dao2;

import m8.c_2;

import s7.k_2;

import v7.d_2;

/**
 * Implemented by UiDaoImpl, which stores entries with INSERT OR REPLACE.
 */
public interface UiDao {
    Object insert(UiEntry entry, d_2<? super k_2> $completion);

    c_2<UiEntry> findByKey(String key);
}
