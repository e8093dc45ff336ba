/*
 * Acts as one function object that picks one of many small behaviours by the index fixed at
 * construction. Each branch first casts its untyped argument to the type it expects. It then
 * converts or reads a value, negates a number, configures a navigation argument or a transition,
 * or registers singletons in a Koin module and returns Unit. Registration branches pass
 * construction to ModuleDefinitions or ConceptDefinitions objects chosen by their own index, so
 * each of those numbers must stay paired with the type it is cast to. No state is kept between
 * calls beyond the index.
 */
package app.dispatch5

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import audit.AuditDescriptionEntity
import audit.AuditMentionEntity
import audit.AuditRepository
import auditapi.AuditApi
import auditmapping.toDescriptionEntity
import auditrepository.AuditRepositoryImpl
import auditsync.AuditSyncManager
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import app.comment3.CommentItem
import conceptapi.ConceptApi
import concepts.ConceptDefinitions
import concepts.ConceptRepository
import conceptui.ConceptCache
import conceptui.ConceptEditor
import countapi.CountApi
import countcache.CountCache
import countevents.CountEventBus
import countformat.CountFormatter
import countrepo.CountRepository
import countsync.CountSyncManager
import definitions.ModuleDefinitions
import app.likelist.LikeListItem
import loredata.loreDataModule
import loreentries.LoreDraftStore
import loreentries.SelroZaCache
import loreentries.SelroZaStore
import loremedia.MediaCompressor
import loremedia.MediaUploader
import lorenetwork.loreNetworkModule
import lorerepository.LoreRepository
import loreservice.LoreService
import loresettings.LoreSettings
import loretracking.LoreTracker
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import s.n0_2
import transitions.TransitionLambdas
import profile.apimodels.UserSearchItem
import viewkit.createView
import viewsetup.ViewSetupLambdas

/**
 * index selects the branch in invoke; any value outside 0 to 21, negatives included, runs the else
 * branch that registers the concept singletons.
 */
class ModuleDispatch(@JvmField val index: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A wrong argument type for the chosen index fails with ClassCastException at the first
        // cast, before the branch does any work; nothing here catches it.
        when (index) {
            20 -> {
                // 将 AuditDescriptionEntity 转换为 DescriptionEntity
                val bean = p1 as AuditDescriptionEntity
                // Conversion is delegated to the toDescriptionEntity extension; branch 21 maps
                // between the same two types in the other direction, written out by hand.
                return bean.toDescriptionEntity()
            }
            21 -> {
                // 将 DescriptionEntity 转换为 AuditDescriptionEntity
                val entity = p1 as DescriptionEntity
                // Copies description, then turns each related concept and user into an
                // AuditMentionEntity field by field, keeping list order and length, so an empty
                // relatedUsers gives an empty list; a field added to either mention type has to be
                // copied here explicitly.
                return AuditDescriptionEntity(
                    description = entity.description,
                    relatedConcepts = entity.relatedConcepts.map {
                        AuditMentionEntity(
                            entryId = it.entryId,
                            displayName = it.displayName,
                            avatarUrl = it.avatarUrl,
                            isUser = it.isUser,
                            isLocked = it.isLocked
                        )
                    },
                    relatedUsers = entity.relatedUsers.map {
                        AuditMentionEntity(
                            entryId = it.entryId,
                            displayName = it.displayName,
                            avatarUrl = it.avatarUrl,
                            isUser = it.isUser,
                            isLocked = it.isLocked
                        )
                    }
                )
            }
            19 -> {
                // 注册单例；第二个在启动时创建，第三个同时绑定到两个类型
                val module = p1 as Module
                module.single(definition = ModuleDefinitions(22) as Definition<AuditApi>)
                // createdAtStart makes Koin build the AuditSyncManager eagerly when it starts
                // rather than on first request; the other two singletons are built lazily.
                module.single(createdAtStart = true, definition = ModuleDefinitions(23) as Definition<AuditSyncManager>)
                // binds attaches extra types to the same definition, so lookups by the interface
                // and by the implementation class both reach one shared instance.
                module.single(definition = ModuleDefinitions(24) as Definition<AuditRepositoryImpl>) binds
                    arrayOf(AuditRepository::class, AuditRepositoryImpl::class)
                return Unit
            }
            18 -> {
                // 参数 Context 未被使用
                p1 as Context
                return createView(ViewSetupLambdas(1))
            }
            17 -> {
                // 引入两个子模块并注册单例
                val module = p1 as Module
                // includes loads the definitions of both listed modules whenever this module is
                // loaded, so callers need not list them separately.
                module.includes(loreDataModule)
                module.includes(loreNetworkModule)
                // Each type gets one unqualified singleton; ModuleDefinitions indices 12 to 20
                // pick the factories, so renumbering or reordering must keep each type matched
                // with its index.
                module.single(definition = ModuleDefinitions(12) as Definition<LoreRepository>)
                module.single(definition = ModuleDefinitions(13) as Definition<LoreService>)
                module.single(definition = ModuleDefinitions(14) as Definition<SelroZaStore>)
                module.single(definition = ModuleDefinitions(15) as Definition<LoreDraftStore>)
                module.single(definition = ModuleDefinitions(16) as Definition<SelroZaCache>)
                module.single(definition = ModuleDefinitions(17) as Definition<MediaUploader>)
                module.single(definition = ModuleDefinitions(18) as Definition<MediaCompressor>)
                module.single(definition = ModuleDefinitions(19) as Definition<LoreSettings>)
                module.single(definition = ModuleDefinitions(20) as Definition<LoreTracker>)
                return Unit
            }
            // A plain property read, like branch 12; the value comes back as Any?, so the caller
            // has to cast it to the id's type.
            16 -> {
                // 返回某对象的 id 属性
                val obj = p1 as LikeListItem
                return obj.id
            }
            15 -> {
                // 返回某对象的类的 KClass
                val obj = p1 as CommentItem
                // javaClass.kotlin gives the runtime class, so an instance of a subclass yields
                // the subclass's KClass, not CommentItem::class.
                return obj.javaClass.kotlin
            }
            14 -> {
                // 返回某对象的方法调用结果
                val obj = p1 as CommentItem
                return obj.key()
            }
            13 -> {
                // 注册单例，其中 CountFormatter 另按限定名注册
                val module = p1 as Module
                module.single(definition = ModuleDefinitions(2) as Definition<CountRepository>)
                module.single(definition = ModuleDefinitions(3) as Definition<CountApi>)
                module.single(definition = ModuleDefinitions(4) as Definition<CountSyncManager>)
                module.single(definition = ModuleDefinitions(5) as Definition<CountFormatter>)
                // Five CountFormatter singletons coexist: one unqualified and four keyed by
                // qualifier; a lookup without a qualifier returns the one from index 5, while a
                // lookup with named("share") returns the one from index 7, and qualifier strings
                // must match exactly.
                module.single(named("comment"), definition = ModuleDefinitions(6) as Definition<CountFormatter>)
                module.single(named("share"), definition = ModuleDefinitions(7) as Definition<CountFormatter>)
                module.single(named("remix"), definition = ModuleDefinitions(8) as Definition<CountFormatter>)
                module.single(named("playCount"), definition = ModuleDefinitions(9) as Definition<CountFormatter>)
                module.single(definition = ModuleDefinitions(10) as Definition<CountCache>)
                // CountEventBus uses index 1, out of sequence with the rest; only the pairing of
                // each index with the type it is cast to matters.
                module.single(definition = ModuleDefinitions(1) as Definition<CountEventBus>)
                return Unit
            }
            12 -> {
                // 返回某对象的 userId 属性
                val obj = p1 as UserSearchItem
                return obj.userId
            }
            11 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
                return Unit
            }
            // Branches 4 to 11 apply identical settings; changing one of them leaves the others
            // unchanged.
            10 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
                return Unit
            }
            9 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
                return Unit
            }
            8 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
                return Unit
            }
            7 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
                return Unit
            }
            6 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
                return Unit
            }
            5 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
                return Unit
            }
            4 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
                return Unit
            }
            3 -> {
                // 返回参数的取反
                val intValue = p1 as Int
                // Plain negation, so 5 gives -5 and -3 gives 3; Int.MIN_VALUE overflows and stays
                // Int.MIN_VALUE.
                return -intValue
            }
            2 -> {
                // 设置参数为字符串类型，并设置默认值
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = "reference"
                return Unit
            }
            1 -> {
                // 返回参数的取反
                val intValue = p1 as Int
                // Identical to branch 3: 0 stays 0 and 42 gives -42.
                return -intValue
            }
            0 -> {
                // 导航目的地的转场动画，时长 300 毫秒
                p1 as AnimatedContentTransitionScope<*>
                // tween(300) describes a 300 millisecond animation with the default easing; it and
                // TransitionLambdas(19) are passed to n0_2.d, and that call's result is returned.
                return n0_2.d(tween(300), TransitionLambdas(19))
            }
            else -> {
                // 注册单例，最后一个使用另一组定义
                val module = p1 as Module
                // ConceptCache takes its factory from ConceptDefinitions(0) rather than
                // ModuleDefinitions, so its index belongs to a separate numbering from 27 to 29.
                module.single(definition = ModuleDefinitions(27) as Definition<ConceptRepository>)
                module.single(definition = ModuleDefinitions(28) as Definition<ConceptApi>)
                module.single(definition = ModuleDefinitions(29) as Definition<ConceptEditor>)
                module.single(definition = ConceptDefinitions(0) as Definition<ConceptCache>)
                return Unit
            }
        }
    }
}
