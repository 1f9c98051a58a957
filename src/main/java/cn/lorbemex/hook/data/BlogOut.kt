package cn.lorbemex.hook.data

/**
 * The blog object of a response; no field of it is read.
 */
class BlogOut
