package app.migration;

import checks.Preconditions;

import db.Database;

import functions.UnaryFunction;

import results.NoResult;

/**
 * Migration Callback
 */
public final class MigrationCallback extends SchemaMigration {

  public final UnaryFunction<Database, NoResult> callback;

  public MigrationCallback(int startVersion, int endVersion,
      UnaryFunction<? super Database, NoResult> callback) {
    super(startVersion, endVersion);
    // The wildcard is narrowed here; a callback typed on a supertype of Database still accepts
    // every Database passed to migrate.
    this.callback = (UnaryFunction<Database, NoResult>) callback;
  }

  @Override
  public void migrate(Database database) {
    Preconditions.checkParameterNotNull(database, "database");
    this.callback.invoke(database);
  }
}
