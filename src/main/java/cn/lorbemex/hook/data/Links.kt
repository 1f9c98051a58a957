package cn.lorbemex.hook.data

/**
 * The "_links" object of a response; no field of it is read.
 */
class Links
