// Stand-in for ShareSDK's Platform: a service to share to.
package cn.sharesdk.framework;

public abstract class Platform {

    public abstract String getName();
}
