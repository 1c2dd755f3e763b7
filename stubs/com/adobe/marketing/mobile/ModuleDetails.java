// Stands in for the Adobe Mobile SDK's internal ModuleDetails (the SDK is not served by any registry):
// details handed along when a module registers.
package com.adobe.marketing.mobile;

interface ModuleDetails {
}
