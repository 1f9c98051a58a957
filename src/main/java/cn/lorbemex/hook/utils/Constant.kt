/*
 * Groups string constants under nested interfaces, each with a companion object, so callers reach
 * them as Constant.WeChat.PACKAGE_NAME and similar. Most entries are Android application ids. Name
 * and Key hold display text and a key string.
 */
package cn.lorbemex.hook.utils

interface Constant {
    interface lorbemex {
        companion object {
            /**
             * Some entries, such as this one, are plain val rather than const val, so they are
             * read through a companion getter and cannot appear in annotation arguments.
             */
            val PACKAGE_NAME = "cn.lorbemex.hook"
        }
    }

    interface Tumblr {
        companion object {
            const val PACKAGE_NAME = "com.tumblr"
        }
    }

    interface T66y {
        companion object {
            const val PACKAGE_NAME = "com.cl.newt66y"
        }
    }

    interface TikTok {
        companion object {
            const val PACKAGE_NAME = "com.ss.android.ugc.trill"
        }
    }

    interface TikTokLy {
        companion object {
            const val PACKAGE_NAME = "com.zhiliaoapp.musically"
        }
    }

    interface douYin {
        companion object {
            const val PACKAGE_NAME = "com.ss.android.ugc.aweme"
        }
    }

    interface QQ {
        companion object {
            val PACKAGE_NAME = "com.tencent.tim"
        }
    }

    interface WeChat {
        companion object {
            val PACKAGE_NAME = "com.tencent.mm"
        }
    }

    interface Kwai {
        companion object {
            val PACKAGE_NAME = "com.smile.gifmaker"
        }
    }
    interface KwaiIntl {
        companion object {
            val PACKAGE_NAME = "com.kwai.video"
        }
    }

    interface Name {
        companion object {
            val ME = "sample_author"
            val TITLE = "要妳命三千"
        }
    }

    interface Key {
        companion object {
            /**
             * Any code that stores and later reads under this key must use the same string.
             */
            val DATA = "data"
        }
    }
}
