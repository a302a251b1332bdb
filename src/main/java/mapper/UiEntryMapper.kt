package mapper

import app.converter.GsonHolder
import app.dao.UiEntry

/**
 * This value as JSON, cached under [key] in the UI table.
 */
fun Any.toUiEntry(key: String): UiEntry = UiEntry(key, GsonHolder.gson.toJson(this))
