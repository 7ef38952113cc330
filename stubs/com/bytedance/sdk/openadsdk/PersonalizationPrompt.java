/*
 * Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that cannot be had
 * here: the prompt about personalised ads, which has nothing to say here.
 */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
