package com.obmebex.sdkall.entity;

/**
 * The body of a request to the SDK server, as a JSON string.
 */
public class Args {
    public String args;

    @Override
    public String toString() {
        return "Args{args=" + args + "}";
    }
}
