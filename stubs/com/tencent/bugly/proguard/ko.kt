// Stands in for a Bugly SDK internal interface (R8 name com.tencent.bugly.proguard.ko) that the crash marker interfaces (app/crash) extend; it declares nothing.
package com.tencent.bugly.proguard

interface ko
