package com.belvadex.injection2

import com.belvadex.jet8sdk.JET8SdkModule
import f.a.a_2

interface JET8SdkModuleComponent :
    a_2<JET8SdkModule> {
    /**
     * Builder bound to a single module instance.
     */
    abstract class JET8SdkModuleComponentBuilder :
        a_2.a_3<JET8SdkModule>()
}
