package com.lannoro.auto.xxutils

/** AndroidUtilCode's transparent helper activity under this project's name. */
open class UtilsTransActivity : com.blankj.utilcode.util.UtilsTransActivity()
