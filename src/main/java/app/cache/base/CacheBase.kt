package app.cache.base

/** Common type of the local stores a BaseDaoEntity works with. */
interface CacheBase
