package com.beltedex.cn.api;

public final class R {

    private R() {
    }

}
