package channel.remote;

/**
 * The settings store that DetailRepositories keeps a field for; no caller uses a member of it.
 */
public interface SettingsDao {
}
