/*
 * Holds a name and version pair and registers it with a VersionRegistry when applied to one.
 * create rejects null or empty strings before building an instance.
 */
package app.media;

import android.text.TextUtils;

public final class NameVersion implements TargetAction {

  public final String name;
  public final String version;


  @Override
  public void applyTo(Object object) {
    String name2 = name;
    String version2 = version;
    ((VersionRegistry) object).register(name2, version2);
  }


  public NameVersion(String name, String version, int i) {
      if (i != 1) {
          this.name = name;
          this.version = version;
          return;
      }
      this.name = name;
      this.version = version;
  }

  
  public static NameVersion create( String name,  String version) {
    // TextUtils.isEmpty treats null and empty alike, so either one throws.
    if (TextUtils.isEmpty(name)) {
      throw new IllegalArgumentException("Name is null or empty");
    }
    if (TextUtils.isEmpty(version)) {
      throw new IllegalArgumentException("Version is null or empty");
    }
    return new NameVersion( name, version, 1);
  }

  }
