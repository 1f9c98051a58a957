package cn.lorbemex.hook.data

/**
 * The blog object of a post; no field of it is read.
 */
class Blog
