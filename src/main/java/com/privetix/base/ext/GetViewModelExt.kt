package com.privetix.base.ext

import java.lang.reflect.ParameterizedType

/**
 * The class of the first type argument that obj's class gives its generic superclass, e.g.
 * StudyViewModel for `class StudyFragment : BaseFragment<StudyViewModel, FragmentStudyBinding>()`.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
