package com.selteto.cnoaid;

public final class R {
    private R() {}
}
