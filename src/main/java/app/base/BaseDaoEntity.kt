/*
 * Abstract holder that pairs a cache DAO of type D with a value of type A.
 */
package app.base

import app.cache.base.CacheBase

abstract class BaseDaoEntity<D: CacheBase, A> (
        val dao : D,
        val value : A
)
