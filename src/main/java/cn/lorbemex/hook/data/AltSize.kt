package cn.lorbemex.hook.data

/**
 * One of a photo's smaller sizes; no field of it is read.
 */
class AltSize
