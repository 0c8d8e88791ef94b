package com.bririnor.njread.http;

import c.a.o;

import i.b.w;

public interface ApiService {
    /**
     * Takes the full request URL on each call rather than a fixed path.
     */
    @i.b.f_2
    o<String> fetch(@w String url);
}
