/*
 * Holds the Realm instance that cache subclasses query and write through.
 */
package app.cache.base

import io.realm.Realm

abstract class BaseRealmCache constructor(
    protected val realm: Realm
) : CacheBase
