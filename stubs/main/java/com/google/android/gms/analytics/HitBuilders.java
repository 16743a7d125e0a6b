/*
 * These keys are plain names such as category; the library keys hits by its own parameter names.
 */
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the analytics hit builders (not served): build() gives the hit's fields. */
public class HitBuilders
{
  public static class HitBuilder
  {
    protected final Map<String, String> mHit = new TreeMap<String, String>();

    HitBuilder(String hitType)
    {
      mHit.put("hitType", hitType);
    }

    public Map<String, String> build()
    {
      return new TreeMap<String, String>(mHit);
    }
  }

  public static class EventBuilder extends HitBuilder
  {
    public EventBuilder()
    {
      super("event");
    }

    public EventBuilder setCategory(String category)
    {
      mHit.put("category", category);
      return this;
    }

    public EventBuilder setAction(String action)
    {
      mHit.put("action", action);
      return this;
    }
  }

  public static class AppViewBuilder extends HitBuilder
  {
    public AppViewBuilder()
    {
      super("screenview");
    }
  }
}
