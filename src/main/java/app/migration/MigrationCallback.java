package app.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Migration Callback
 */
public final class MigrationCallback extends Migration {

  public final Function1<SupportSQLiteDatabase, Unit> callback;

  public MigrationCallback(int startVersion, int endVersion,
      Function1<? super SupportSQLiteDatabase, Unit> callback) {
    super(startVersion, endVersion);
    // The wildcard is narrowed here; a callback typed on a supertype of SupportSQLiteDatabase still
    // accepts every SupportSQLiteDatabase passed to migrate.
    this.callback = (Function1<SupportSQLiteDatabase, Unit>) callback;
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    Intrinsics.checkNotNullParameter(database, "database");
    this.callback.invoke(database);
  }
}
