/*
 * Builds one DAO per entity table for a database handle and exposes each through a getter. The
 * constructor works in three passes. It copies each DAO's config from the map DaoMaster filled and
 * sets the copy's identity scope to the requested type. It then creates each DAO on its config
 * with this session. Finally it registers each DAO under its entity class so the base session can
 * route entity-typed calls to it. The configs must be ready before the DAOs are built, since each
 * DAO takes its config at construction.
 */
package com.greeddao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.mine.login.entity.AutoLogin;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;

/**
 * Holds one DAO per entity for a database, each with its own copy of the master's DaoConfig so
 * the identity scope chosen here applies to this session only.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Configs this session's DAOs run on. Each comes from clone() on the master's entry, with the
     * identity scope then set for this session alone.
     */
    private final DaoConfig autoLoginDaoConfig;
    private final DaoConfig bBCompSelectDaoConfig;
    private final DaoConfig bBImdlEntityDaoConfig;
    private final DaoConfig channelResDaoConfig;
    private final DaoConfig compSelectDaoConfig;
    private final DaoConfig fbSysSettingsDaoConfig;

    private final AutoLoginDao autoLoginDao;
    private final BBCompSelectDao bBCompSelectDao;
    private final BBImdlEntityDao bBImdlEntityDao;
    private final ChannelResDao channelResDao;
    private final CompSelectDao compSelectDao;
    private final FbSysSettingsDao fbSysSettingsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class DaoMaster did not register, and clone() would then
        // throw. The type chosen decides caching: Session keeps an entity cache per DAO, None
        // keeps none.
        autoLoginDaoConfig = daoConfigMap.get(AutoLoginDao.class).clone();
        autoLoginDaoConfig.initIdentityScope(type);

        bBCompSelectDaoConfig = daoConfigMap.get(BBCompSelectDao.class).clone();
        bBCompSelectDaoConfig.initIdentityScope(type);

        bBImdlEntityDaoConfig = daoConfigMap.get(BBImdlEntityDao.class).clone();
        bBImdlEntityDaoConfig.initIdentityScope(type);

        channelResDaoConfig = daoConfigMap.get(ChannelResDao.class).clone();
        channelResDaoConfig.initIdentityScope(type);

        compSelectDaoConfig = daoConfigMap.get(CompSelectDao.class).clone();
        compSelectDaoConfig.initIdentityScope(type);

        fbSysSettingsDaoConfig = daoConfigMap.get(FbSysSettingsDao.class).clone();
        fbSysSettingsDaoConfig.initIdentityScope(type);

        // Built only after all six configs have their identity scope, since each DAO takes its
        // config here and this session as its owner.
        autoLoginDao = new AutoLoginDao(autoLoginDaoConfig, this);
        bBCompSelectDao = new BBCompSelectDao(bBCompSelectDaoConfig, this);
        bBImdlEntityDao = new BBImdlEntityDao(bBImdlEntityDaoConfig, this);
        channelResDao = new ChannelResDao(channelResDaoConfig, this);
        compSelectDao = new CompSelectDao(compSelectDaoConfig, this);
        fbSysSettingsDao = new FbSysSettingsDao(fbSysSettingsDaoConfig, this);

        // Maps the entity class to its DAO. The base session's generic calls, such as
        // insert(entity) or load(Class, key), find the DAO here by the entity's class.
        registerDao(AutoLogin.class, autoLoginDao);
        registerDao(BBCompSelect.class, bBCompSelectDao);
        registerDao(BBImdlEntity.class, bBImdlEntityDao);
        registerDao(ChannelRes.class, channelResDao);
        registerDao(CompSelect.class, compSelectDao);
        registerDao(FbSysSettings.class, fbSysSettingsDao);
    }

    /**
     * Returns the same DAO instance on every call for the life of this session.
     */
    public AutoLoginDao getAutoLoginDao() {
        return autoLoginDao;
    }

    public BBCompSelectDao getBBCompSelectDao() {
        return bBCompSelectDao;
    }

    public BBImdlEntityDao getBBImdlEntityDao() {
        return bBImdlEntityDao;
    }

    public ChannelResDao getChannelResDao() {
        return channelResDao;
    }

    public CompSelectDao getCompSelectDao() {
        return compSelectDao;
    }

    public FbSysSettingsDao getFbSysSettingsDao() {
        return fbSysSettingsDao;
    }

}
