package com.quasano.models;

/**
 * The answer of Api.version(). Nothing reads it, so it declares no fields and Gson skips every key.
 */
public class AppVersionResponce {
}
