package com.lannoro.auto.config.debugtool

/**
 * Posted on EventBus when the lab config was saved and the restart was put off.
 */
data class LabConfigChangeEvent(val isChanged: Boolean)
