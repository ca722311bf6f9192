package com.talbedor.sdk.core.udep;

import f.b_2;

public final class InquisitorServiceMembersInjector implements b_2<J8UdepInquisitorService> {
   /**
    * Sets the service field directly, so the field must stay accessible from this package.
    */
   public static void injectService(J8UdepInquisitorService instance, UdepService service) {
      instance.service = service;
   }
}
